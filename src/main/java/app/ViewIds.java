/*
 * Each field takes the R.id value of the same name when the class first initializes, and callers
 * read the id through ViewIds. The class is abstract and declares no constructor, so it cannot be
 * instantiated itself, only subclassed.
 */
package app;

/**
 * Ids of the views and actions the face-id screens read, from R.
 */
public abstract class ViewIds {

    /**
     * The fields are not final, so a read returns whatever value the field holds at that moment.
     * That is the R.id value unless some code assigns another.
     */
    public static int acknowledgeAction = R.id.acknowledgeAction;
    public static int animationView = R.id.animationView;
    /**
     * Views and actions share the R.id table, so all of these are plain ints, and nothing in the
     * type tells a view id from an action id.
     */
    public static int backOneStep = R.id.backOneStep;
    public static int backTwoSteps = R.id.backTwoSteps;
    public static int backgroundImage = R.id.backgroundImage;
    public static int cameraPreview = R.id.cameraPreview;
    public static int capture_layout = R.id.capture_layout;
    public static int consentCheckBox = R.id.consentCheckBox;
    public static int contentLayout = R.id.contentLayout;
    public static int digitalIdConfirm = R.id.digitalIdConfirm;
    public static int digitalIdSuccess = R.id.digitalIdSuccess;
    public static int divider = R.id.divider;
    public static int errorAction = R.id.errorAction;
    public static int errorScreen = R.id.errorScreen;
    public static int faceScanScreen = R.id.faceScanScreen;
    public static int firstCard = R.id.firstCard;
    public static int firstContainer = R.id.firstContainer;
    public static int firstImage = R.id.firstImage;
    public static int firstRow = R.id.firstRow;
    public static int fourthImage = R.id.fourthImage;
    public static int icon = R.id.icon;
    public static int loadingAnimation = R.id.loadingAnimation;
    public static int lottie_animation = R.id.lottie_animation;
    public static int messageText = R.id.messageText;
    public static int nextAction = R.id.nextAction;
    public static int overlayLayout = R.id.overlayLayout;
    public static int previewImage = R.id.previewImage;
    /**
     * previewView and preview_view are two distinct R.id entries, each with its own id, so code
     * must use the one its layout declares.
     */
    public static int previewView = R.id.previewView;
    public static int preview_view = R.id.preview_view;
    public static int put = R.id.put;
    public static int puzzleDestination = R.id.puzzleDestination;
    public static int scanDocumentAction = R.id.scanDocumentAction;
    public static int secondCard = R.id.secondCard;
    public static int secondContainer = R.id.secondContainer;
    public static int secondImage = R.id.secondImage;
    public static int secondRow = R.id.secondRow;
    public static int subtitleText = R.id.subtitleText;
    public static int success = R.id.success;
    public static int thirdCard = R.id.thirdCard;
    public static int thirdContainer = R.id.thirdContainer;
    public static int thirdImage = R.id.thirdImage;
    public static int thirdRow = R.id.thirdRow;
    public static int titleText = R.id.titleText;
    public static int toDocumentResult = R.id.toDocumentResult;
    public static int toScanError = R.id.toScanError;
    public static int toolbar = R.id.toolbar;
}
