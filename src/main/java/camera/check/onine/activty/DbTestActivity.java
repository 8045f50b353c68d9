/*
 * Measures sound level from the microphone and shows it as text and as a rotating needle. Pressing
 * the start button only records the view and shows an interstitial ad; onAdComplete then either
 * stops a running test or asks for audio and storage permissions and starts recording to a
 * temporary file. While recording, a Handler polls the recorder's max amplitude every 100 ms,
 * turns it into decibels as 20·log10(amplitude), passes that to VoiceLevel.update and shows
 * VoiceLevel.level as the current value. It also tracks the lowest and highest level and rotates
 * the needle. Stopping cancels the polling, stops the recorder and resets the min and max.
 */
package camera.check.onine.activty;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import camera.check.onine.R;
import camera.check.onine.ad.AdActivity;
import camera.check.onine.e.AudioFileUtil;
import camera.check.onine.e.AudioRecorder;
import camera.check.onine.e.PermissionHelper;
import camera.check.onine.e.VoiceLevel;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.io.File;

public class DbTestActivity extends AdActivity {

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;

    @BindView(R.id.startBtn)
    TextView startBtn;

    @BindView(R.id.nowVoice)
    TextView nowVoice;

    @BindView(R.id.minVoice)
    TextView minVoice;

    @BindView(R.id.maxVoice)
    TextView maxVoice;

    @BindView(R.id.index)
    ImageView index;

    @BindView(R.id.bannerView)
    FrameLayout bannerView;

    /**
     * Set by onClick so onAdComplete can tell that the ad was triggered by the start button.
     */
    private View pressedView;

    private AudioRecorder recorder;
    /**
     * Chooses stop versus start in onAdComplete and keeps the polling chain alive while true.
     */
    private boolean recording;

    /**
     * Zero means no reading yet: the first reading always becomes both min and max.
     */
    private float minLevel = 0;
    private float maxLevel = 0;

    /**
     * Start angle of the next needle animation, so each animation begins where the previous target
     * was.
     */
    private int lastAngle = 0;
    private int currentAngle;

    float maxAmplitude = 10000f;

    /**
     * Maps a level of 0 to 100 onto 0 to 90 degrees at 0.9 degrees per unit (60 gives 54).
     * Anything outside that range puts the needle at 180.
     */
    private int toAngle(double power) {
        if (power < 0 || power > 100) {
            return 180;
        }
        return (int) (power * 45f / 50f);
    }

    private void onBackClick(View view) {
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_db_test;
    }

    @Override
    protected void initView() {
        this.topBar.setTitle("分贝检测");
        this.topBar.addLeftBackImageButton().setOnClickListener((v) -> onBackClick(v));
        recorder = new AudioRecorder();

        loadAds(bannerView, (ViewGroup) findViewById(R.id.bannerView2));
    }

    @SuppressLint("HandlerLeak")
    private Handler updateHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The message being handled is already off the queue, so a pending one means another
            // polling chain exists; returning here keeps a single chain running.
            if (hasMessages(0x1001)) {
                return;
            }

            if (recording) {
                maxAmplitude = recorder.getMaxAmplitude();
                // A zero amplitude would give log10(0), which is negative infinity, so only
                // positive readings are used; for example, 1000 gives 20·3 = 60 dB.
                if (maxAmplitude > 0 && maxAmplitude < 1000000) {

                    VoiceLevel.update((float) Math.log10(maxAmplitude) * 20.0F);  // 计算分贝值
                    nowVoice.setText("" + (int)(VoiceLevel.level));

                    // updateIndicator overwrites this with the mapped angle right away.
                    currentAngle = (int) VoiceLevel.level;
                    updateIndicator((int) VoiceLevel.level);

                    if (minLevel == 0 || minLevel > VoiceLevel.level) {
                        minLevel = VoiceLevel.level;
                        minVoice.setText(String.valueOf((int)minLevel));
                    }

                    if (maxLevel == 0 || maxLevel < VoiceLevel.level) {
                        maxLevel = VoiceLevel.level;
                        maxVoice.setText(String.valueOf((int)maxLevel));
                    }
                }

                // Reschedules even when the sample was out of range, so polling continues until
                // recording is cleared.
                scheduleUpdate();
            }
        }
    };

    /**
     * Rotates the needle about its centre from lastAngle to the new angle over one second. Since
     * polls arrive every 100 ms, each new animation replaces the running one. fillAfter keeps the
     * needle at the end angle.
     */
    private void updateIndicator(int level) {
        currentAngle = toAngle(level);
        RotateAnimation anim = new RotateAnimation(lastAngle, currentAngle,
                RotateAnimation.RELATIVE_TO_SELF, 0.5F,
                RotateAnimation.RELATIVE_TO_SELF, 0.5F);
        anim.setFillAfter(true);
        anim.setDuration(1000);
        lastAngle = currentAngle;
        index.startAnimation(anim);
    }

    /**
     * 定时 跟新录音量
     */
    private void scheduleUpdate(){
        // A 100 ms delay gives about ten samples a second.
        updateHandler.sendEmptyMessageDelayed(0x1001, 100);
    }

    /**
     * Exceptions from prepare or start show a toast and leave recording false, so the next press
     * tries to start again.
     */
    public void beginRecording(File outputFile) {
        // 开始录音
        try {
            recorder.prepare(outputFile);
            if (recorder.start()) {
                // Both this and the flag below run on the main thread before the delayed message
                // is handled, so the first tick already sees recording as true.
                scheduleUpdate();
                recording = true;
                startBtn.setText("停止检测");
                Log.d("TAG", "maxCount: " + maxLevel);
            } else {
                Toast.makeText(context, "启动录音失败", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            Toast.makeText(context, "录音机已被占用或录音权限被禁止",
                    Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    /**
     * Runs after the interstitial and posts to the UI thread. A press during a test stops it;
     * otherwise it asks for permissions and starts on grant. A refusal does nothing.
     */
    @Override
    protected void onAdComplete() {
        super.onAdComplete();

        topBar.post(new Runnable() {
            @Override
            public void run() {

                if (pressedView != null && pressedView.getId() == R.id.startBtn) {
                    if (recording && recorder != null) {
                        recording = false;
                        recorder.stop();
                        updateHandler.removeMessages(0x1001);
                        minLevel = 0;
                        maxLevel = 0;
                        startBtn.setText("开始检测");
                        index.clearAnimation();
                    } else {

                        PermissionHelper.request(context, new PermissionHelper.PermissionCallback() {
                            @Override
                            public void onRefused() {

                            }

                            @Override
                            public void onGranted() {
                                prepareRecording();
                            }
                        }, "android.permission.RECORD_AUDIO", "android.permission.MANAGE_EXTERNAL_STORAGE");
                    }
                }
            }
        });
    }

    /**
     * The temporary file comes from AudioFileUtil; a null file means recording cannot start, so
     * only a toast is shown.
     */
    private void prepareRecording() {
        File base = AudioFileUtil.createFile("temp.amr");

        if (base != null) {
            Log.v("Tag", "file = " + base.getAbsolutePath());
            beginRecording(base);
        } else {
            Toast.makeText(context, "启动录音失败", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Bound through DbTestActivity_ViewBinding; the real start or stop happens in onAdComplete
     * once the ad finishes.
     */
    @OnClick(R.id.startBtn)
    public void onClick(View v) {
        pressedView = v;
        showInterstitialAd();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Leaving the screen ends a running test: the polling stops and the microphone is freed.
        recording = false;
        // Removing the pending tick ends the polling chain even if a message is already queued.
        updateHandler.removeMessages(0x1001);
        recorder.stop();
    }


}
