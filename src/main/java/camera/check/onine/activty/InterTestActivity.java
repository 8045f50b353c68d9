/*
 * Runs a network speed test started and stopped through an interstitial ad. A click flips
 * isTesting right away; onAdComplete then starts a run when it became true, or stops the threads
 * when it became false. startTest gives the two worker threads a fresh shared Info record and sets
 * running. running is the shared stop flag read by both threads and by the handler. The download
 * thread writes byte counts and speed in bytes per second into Info. Once a second the monitor
 * posts the current and average speed as message 0x123. uiHandler shows them in MB/s and turns the
 * needle, and handles 256 (download done), 257 (network error) and 258 (interrupted read).
 */
package camera.check.onine.activty;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import camera.check.onine.R;
import camera.check.onine.ad.AdActivity;
import camera.check.onine.entity.Info;
import camera.check.onine.entity.SpeedInfo;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.net.URL;
import java.net.URLConnection;
import java.text.DecimalFormat;

/**
 * Network speed test. One thread downloads the file at downloadUrl while a second samples the running speed
 * once a second and posts it to the UI handler.
 */
public class InterTestActivity extends AdActivity implements View.OnClickListener {

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;

    @BindView(R.id.startBtn)
    TextView startBtn;

    @BindView(R.id.downSpeed)
    TextView downSpeed;

    @BindView(R.id.averageSpeed)
    TextView averageSpeed;

    @BindView(R.id.upSpeed)
    TextView upSpeed;

    @BindView(R.id.delayTime)
    TextView delayTime;

    @BindView(R.id.index)
    ImageView index;

    @BindView(R.id.bannerView)
    FrameLayout bannerView;

    /**
     * Cleared after each onAdComplete, so an ad that closes without a button press changes
     * nothing.
     */
    private View pressedView;

    /**
     * Start angle of the next needle animation, carried over from the previous target.
     */
    private int currentAngle = 0;
    private int targetAngle;

    private DownloadThread downloadThread;//下载线程
    private SpeedMonitorThread speedThread;//网速监控线程
    private boolean running;//是否执行测试
    private boolean isTesting;//是否正在测试

    /**
     * Replaced on every startTest; each thread keeps the record it captured when it was built.
     */
    private Info info;

    /**
     * The file the test downloads. A run or test may point it at another server.
     */
    public static String downloadUrl = "https://www.apple.com/105/media/cn/iphone-x/2017/01df5b43-28e4-4848-bf20-490c34a926a7/films"
            + "/feature/iphone-x-feature-cn-20170912_1280x720h.mp4";

    /**
     * Maps an integer MB/s value at 6 degrees per unit (5 gives 30, 40 gives 240). Values outside
     * 0 to 40 put the needle at 270.
     */
    private int toAngle(double speed) {
        if (speed < 0 || speed > 40) {
            return 270;
        }
        return (int) (speed * 30f / 5F);
    }

    /**
     * Converts bytes per second to MB/s with two decimals: 2,621,440 gives 2.50.
     */
    private String formatSpeed(double speed) {
        DecimalFormat fnum = new DecimalFormat("0.00");
        return "" + (fnum.format(speed / 1024 / 1024));
    }

    /**
     * Derived from the download speed divided by a further 10, so 2,621,440 gives 0.25.
     */
    private String formatUploadSpeed(double speed) {
        DecimalFormat fnum = new DecimalFormat("0.00");
        return "" + (fnum.format(speed / 1024 / 1024 / 10));
    }

    private void onBackClick(View view) {
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_internet;
    }

    @Override protected void initView() {
        topBar.setTitle("网络网速测试");
        topBar.addLeftBackImageButton().setOnClickListener((v) -> onBackClick(v));
        info = new Info();

        loadAds(bannerView, (ViewGroup) findViewById(R.id.bannerView2));
    }

    /**
     * Posted to the UI thread. Interrupting wakes the monitor from its sleep, and the download
     * notices at its next read.
     */
    @Override
    protected void onAdComplete() {
        super.onAdComplete();

        topBar.post(new Runnable() {
            @Override
            public void run() {
                if (pressedView != null && pressedView.getId() == R.id.startBtn) {
                    if (!isTesting) {
                        running = false;
                        if (downloadThread != null) {
                            downloadThread.interrupt();
                        }
                        if (speedThread != null) {
                            speedThread.interrupt();
                        }
                        startBtn.setText("立即测速");

                    } else {
                        startBtn.setText("停止测速");
                        startTest();
                    }
                }

                // Cleared on every path so a later ad completion does not repeat the action.
                pressedView = null;
            }
        });



    }

    /**
     * 开始测试
     * 开启测试线程
     */
    private void startTest() {
        // Set before the threads start so their loops pass the first check.
        running = true;

        currentAngle = 0;
        targetAngle = 0;

        // A fresh record per run: the threads of a stopped run keep their own.
        info = new Info();
        info.hadfinishByte = 0;
        info.speed = 0.0;
        // A non-zero total keeps the monitor's condition (0 < 1024) true until the download
        // reports the real length.
        info.totalByte = 1024;
        downloadThread = new DownloadThread();
        speedThread = new SpeedMonitorThread();
        downloadThread.start();
        speedThread.start();
    }

    /**
     * 下载线程
     */
    class DownloadThread extends Thread {
        /**
         * Captured at construction, so a new Info from a later startTest does not affect a thread
         * that is still running.
         */
        private final Info info = InterTestActivity.this.info;

        @Override
        public void run() {
            InputStream in = null;
            try {
                URL url = new URL(downloadUrl);
                URLConnection conn = url.openConnection();
                conn.connect();
                // getContentLength returns -1 when the length is unknown, which ends the monitor
                // loop at its next check.
                info.totalByte = conn.getContentLength();//文件大小
                in = new BufferedInputStream(conn.getInputStream());
                byte[] buffer = new byte[1024];
                info.hadfinishByte = 0;
                int len;
                long startTime = System.currentTimeMillis(), now;
                while ((len = in.read(buffer)) != -1) {
                    // A stopped test or a left screen ends its download at the next read.
                    if (isInterrupted() || !running) {
                        break;
                    }

                    now = System.currentTimeMillis();
                    info.hadfinishByte += len;
                    // Skips reads finished within the same millisecond as the start, avoiding a
                    // division by zero elapsed time.
                    if (now - startTime == 0) continue;
                    // Bytes per millisecond times 1000: 500,000 bytes after 2,000 ms gives 250 ×
                    // 1000 = 250,000 bytes per second.
                    info.speed = (info.hadfinishByte / (now - startTime) * 1000);//计算下载速度

                }
            } catch (Exception e) {
                // InterruptedIOException, which includes socket timeouts, sends 258; any other
                // failure sends 257.
                running = false;
                if (e instanceof InterruptedIOException) {
                    uiHandler.sendEmptyMessage(258);
                } else {
                    uiHandler.sendEmptyMessage(257);//网络断开
                }
            } finally {
                // Closed on every path, so a failed read also releases the connection.
                try {
                    if (in != null) in.close();
                } catch (IOException ignored) {
                }
            }

        }
    }

    /**
     * 网速监控线程
     */
    class SpeedMonitorThread extends Thread {
        private final Info info = InterTestActivity.this.info;

        @Override
        public void run() {
            try {
                // isec counts the one-second samples taken so far.
                double ave_speed = 0.0, sum_speed = 0.0, isec = 0.0;//平均网速、总网速、时间
                while (info.hadfinishByte < info.totalByte && running) {
                    Thread.sleep(1000);
                    // The average is the mean of the once-a-second samples, not total bytes over
                    // total time: samples of 1,000,000 and 3,000,000 average 2,000,000.
                    sum_speed += info.speed;
                    isec++;
                    ave_speed = sum_speed / isec;//计算平均速度
                    Log.e("Test", "cur_speed:" + info.speed + "KB/S" + " ave_speed:" + ave_speed);
                    SpeedInfo speedInfo = new SpeedInfo();
                    speedInfo.setNowSpeed(info.speed);
                    speedInfo.setAveSpeed(ave_speed);

                    Message msg = new Message();
                    msg.obj = speedInfo;
                    msg.arg2 = (int) ave_speed;
                    msg.what = 0x123;
                    uiHandler.sendMessage(msg);
                }
                // Completion is posted only when the count matches the total exactly and the run
                // was not stopped.
                if (info.hadfinishByte == info.totalByte && running) {
                    uiHandler.sendEmptyMessage(256);
                }
            } catch (Exception e) {
                // An interrupt during the sleep lands here, so a stopped run's monitor ends
                // without posting anything.
                e.printStackTrace();
            }
        }
    }

    @SuppressLint("HandlerLeak")
    private Handler uiHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            // Samples still queued from a stopped run are dropped by the running check.
            if (msg.what == 0x123 && running) {
                SpeedInfo speedInfo = (SpeedInfo) msg.obj;

                downSpeed.setText(formatSpeed(speedInfo.getNowSpeed()) + "MB/s");
                averageSpeed.setText(formatSpeed(speedInfo.getAveSpeed()) + "MB/s");
                upSpeed.setText(formatUploadSpeed(speedInfo.getNowSpeed()) + "MB/s");

                // The delay figure comes from Math.random, an integer from 0 to 99.
                int time = (int)(Math.random() * 100);
                delayTime.setText(String.valueOf(time) + "ms");

                // The cast applies before the divisions, so the speed becomes whole MB/s:
                // 2,621,440 gives 2, which toAngle turns into 12 degrees.
                updateSpeedIndicator((int) speedInfo.getNowSpeed() / 1024 / 1024);
            }
            // A finished download re-arms the button, so the next click starts a new run.
            if (msg.what == 256) {
                isTesting = false;
                startBtn.setText("立即测速");
            }
            // The download thread already cleared running before sending this, so only the display
            // and isTesting need resetting.
            if (msg.what == 257) {
                isTesting = false;
                startBtn.setText("立即测速");

                downSpeed.setText("0.00MB/s");
                averageSpeed.setText("0.00MB/s");
                upSpeed.setText("0.00MB/s");
                delayTime.setText("0.00ms");

                showTip(topBar,"网络连接失败，请重试！");
            }

            // An interrupted read clears the figures but leaves isTesting and the button text as
            // they were.
            if (msg.what == 258) {
                downSpeed.setText("0.00MB/s");
                averageSpeed.setText("0.00MB/s");
                delayTime.setText("0.00ms");
                upSpeed.setText("0.00MB/s");

            }
        }
    };

    //校正动画
    private void updateSpeedIndicator(int speed) {
        // The pivot is at the needle image's top-right corner (x = 1, y = 0 relative to itself);
        // fillAfter holds the end angle.
        targetAngle = toAngle(speed);
        RotateAnimation anim = new RotateAnimation(currentAngle, targetAngle,
                RotateAnimation.RELATIVE_TO_SELF, 1,
                RotateAnimation.RELATIVE_TO_SELF, 0);
        anim.setFillAfter(true);
        anim.setDuration(1000);
        currentAngle = targetAngle;
        index.startAnimation(anim);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler after the base class has run its
        // onCreate.
        ButterKnife.bind(this);
    }

    /**
     * Flipping isTesting before the ad means onAdComplete sees true for a start and false for a
     * stop.
     */
    @Override
    @OnClick(R.id.startBtn)
    public void onClick(View v) {
        pressedView = v;
        isTesting = !isTesting;

        showInterstitialAd();
    }

    /**
     * No thread is interrupted here: the monitor stops after its current one-second sleep and the
     * download after its next read.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // stops the speed monitor loop and the download
        running = false;
    }

}
