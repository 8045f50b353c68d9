package camera.check.onine.entity;

/**
 * Progress of the speed-test download, shared between the download and monitor threads.
 */
public class Info {

    /** Bytes downloaded so far. */
    public long hadfinishByte;

    /** Length of the file, or -1 when the server does not report it. */
    public long totalByte;

    /** Average download rate since the start, in bytes per second. */
    public double speed;
}
