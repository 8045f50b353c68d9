package camera.check.onine.e;

/**
 * Latest sound level in dB, shared by the sound level meter.
 */
public class VoiceLevel {

    public static float level;

    public static void update(float dB) {
        level = dB;
    }
}
