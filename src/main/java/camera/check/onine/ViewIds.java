/*
 * Holds int constants equal to the R.id fields of the same names, so code that caches looked-up
 * views can key on them. Each value changes with its resource id, so a renamed or removed layout
 * id must be mirrored here.
 */
package camera.check.onine;

/**
 * View ids looked up through the findCachedView caches, each the R.id of the same name.
 */
public final class ViewIds {
    public static final int topbar = R.id.topbar;
    public static final int bannerView = R.id.bannerView;
    public static final int bannerView2 = R.id.bannerView2;
    public static final int switch_camera = R.id.switch_camera;
    public static final int texture_view = R.id.texture_view;
    public static final int submit = R.id.submit;
    public static final int etContent = R.id.etContent;
    public static final int topBar = R.id.topBar;
    public static final int pickPicture = R.id.pickPicture;
    public static final int pickPictures = R.id.pickPictures;
    public static final int pickVideo = R.id.pickVideo;
    public static final int pickAudio = R.id.pickAudio;
}
