package camera.check.onine.e;

import android.media.MediaRecorder;
import android.util.Log;

import java.io.File;
import java.io.IOException;

/**
 * Microphone recorder writing an AMR file, used by the sound level meter to read the amplitude.
 */
@SuppressWarnings("deprecation")
public class AudioRecorder {

    private static final String TAG = "AudioRecorder";

    private MediaRecorder recorder;
    private boolean recording;

    /**
     * Sets up a fresh recorder writing to the given file. Any previous recorder is released first.
     */
    public void prepare(File file) throws IOException {
        stop();
        recorder = new MediaRecorder();
        recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
        recorder.setOutputFile(file.getAbsolutePath());
        recorder.prepare();
    }

    /**
     * Starts recording. Returns false when there is no prepared recorder or it refuses to start.
     */
    public boolean start() {
        if (recorder == null) {
            return false;
        }
        try {
            recorder.start();
            recording = true;
        } catch (RuntimeException e) {
            Log.e(TAG, "start failed", e);
            recording = false;
        }
        return recording;
    }

    /**
     * Stops and releases the recorder. Errors, such as stopping right after start, are ignored.
     */
    public void stop() {
        if (recorder == null) {
            return;
        }
        try {
            if (recording) {
                recorder.stop();
            }
        } catch (RuntimeException e) {
            Log.e(TAG, "stop failed", e);
        }
        recorder.release();
        recorder = null;
        recording = false;
    }

    /**
     * Highest amplitude since the last call, or 0 when not recording.
     */
    public int getMaxAmplitude() {
        if (recorder == null || !recording) {
            return 0;
        }
        try {
            return recorder.getMaxAmplitude();
        } catch (RuntimeException e) {
            return 0;
        }
    }
}
