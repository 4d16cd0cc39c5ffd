package app;

/**
 * String ids the face-id bindings read, each taken from R under the same name.
 */
public final class StringIds {
    public static final int actionHint = R.string.actionHint;
    public static final int actionSubtitle = R.string.actionSubtitle;
    public static final int actionTitle = R.string.actionTitle;
    public static final int backButtonDescription = R.string.backButtonDescription;
    public static final int capture_error_text = R.string.capture_error_text;
    public static final int capture_guide_text = R.string.capture_guide_text;
    public static final int close = R.string.close;
    public static final int closeButton = R.string.closeButton;
    public static final int confirm_label = R.string.confirm_label;
    public static final int errorSubtitle = R.string.errorSubtitle;
    public static final int fifth_label = R.string.fifth_label;
    public static final int firstDocumentTitle = R.string.firstDocumentTitle;
    public static final int first_label = R.string.first_label;
    public static final int fourthDocumentTitle = R.string.fourthDocumentTitle;
    public static final int fourth_label = R.string.fourth_label;
    public static final int headerDescription = R.string.headerDescription;
    public static final int helpText = R.string.helpText;
    public static final int hint_1 = R.string.hint_1;
    public static final int hint_2 = R.string.hint_2;
    public static final int instructionDescription = R.string.instructionDescription;
    public static final int linkText = R.string.linkText;
    public static final int loadingText = R.string.loadingText;
    public static final int myKadHint = R.string.myKadHint;
    public static final int my_kad_label = R.string.my_kad_label;
    public static final int nextButtonDescription = R.string.nextButtonDescription;
    public static final int passportHint = R.string.passportHint;
    public static final int passport_label = R.string.passport_label;
    public static final int previewSubtitleDescription = R.string.previewSubtitleDescription;
    public static final int previewTitleDescription = R.string.previewTitleDescription;
    public static final int retakeButtonDescription = R.string.retakeButtonDescription;
    public static final int retake_label = R.string.retake_label;
    public static final int retry = R.string.retry;
    public static final int retryButton = R.string.retryButton;
    public static final int secondDocumentTitle = R.string.secondDocumentTitle;
    public static final int second_label = R.string.second_label;
    public static final int status_label = R.string.status_label;
    public static final int submitButton = R.string.submitButton;
    public static final int summaryFooterDescription = R.string.summaryFooterDescription;
    public static final int summaryHintDescription = R.string.summaryHintDescription;
    public static final int summaryNegativeButtonDescription = R.string.summaryNegativeButtonDescription;
    public static final int summaryPositiveButtonDescription = R.string.summaryPositiveButtonDescription;
    public static final int summarySubtitleDescription = R.string.summarySubtitleDescription;
    public static final int summaryTitleDescription = R.string.summaryTitleDescription;
    public static final int thirdDocumentTitle = R.string.thirdDocumentTitle;
    public static final int third_label = R.string.third_label;
    public static final int video_guide_hint = R.string.video_guide_hint;
    public static final int video_guide_title = R.string.video_guide_title;

    private StringIds() {
    }
}
