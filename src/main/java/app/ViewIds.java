package app;

/**
 * View ids the face-id bindings look up, each read from R under the same name.
 */
public final class ViewIds {
    public static final int animationView = R.id.animationView;
    public static final int backgroundImage = R.id.backgroundImage;
    public static final int cameraPreview = R.id.cameraPreview;
    public static final int capture_layout = R.id.capture_layout;
    public static final int consentCheckBox = R.id.consentCheckBox;
    public static final int contentLayout = R.id.contentLayout;
    public static final int divider = R.id.divider;
    public static final int firstCard = R.id.firstCard;
    public static final int firstContainer = R.id.firstContainer;
    public static final int firstImage = R.id.firstImage;
    public static final int firstRow = R.id.firstRow;
    public static final int fourthImage = R.id.fourthImage;
    public static final int icon = R.id.icon;
    public static final int loadingAnimation = R.id.loadingAnimation;
    public static final int lottie_animation = R.id.lottie_animation;
    public static final int messageText = R.id.messageText;
    public static final int overlayLayout = R.id.overlayLayout;
    public static final int previewImage = R.id.previewImage;
    public static final int previewView = R.id.previewView;
    public static final int preview_view = R.id.preview_view;
    public static final int secondCard = R.id.secondCard;
    public static final int secondContainer = R.id.secondContainer;
    public static final int secondImage = R.id.secondImage;
    public static final int secondRow = R.id.secondRow;
    public static final int subtitleText = R.id.subtitleText;
    public static final int thirdCard = R.id.thirdCard;
    public static final int thirdContainer = R.id.thirdContainer;
    public static final int thirdImage = R.id.thirdImage;
    public static final int thirdRow = R.id.thirdRow;
    public static final int titleText = R.id.titleText;
    public static final int toolbar = R.id.toolbar;

    private ViewIds() {
    }
}
