/*
 * Gathers face-id layout resource ids into int constants, so a binding names a layout by a field
 * here rather than by its R entry. The class only holds constants.
 */
package app;

/**
 * Layout ids the face-id bindings inflate, each read from R under the name its binding uses.
 */
public final class LayoutIds {
    /**
     * This holds the HRA face-id activity layout, while loading_toolbar below holds the plain
     * face-id activity layout. Pick a field by the R name on its right.
     */
    public static final int alt_loading_toolbar = R.layout.activity_hra_face_idactivity;
    public static final int loading_toolbar = R.layout.activity_face_idactivity;
    public static final int bottom_sheet_liveliness_tips = R.layout.bottom_sheet_liveliness_tips;
    public static final int cameraAction = R.layout.fragment_camera;
    public static final int documentActions = R.layout.fragment_tips;
    public static final int documentPreview = R.layout.fragment_status;
    public static final int documentSummary = R.layout.fragment_supporting_documents;
    public static final int document_scan = R.layout.fragment_hra_preview;
    public static final int faceIdError = R.layout.fragment_hra_error;
    public static final int face_capture = R.layout.fragment_ai_liveliness;
    public static final int face_result = R.layout.fragment_hra_status;
    public static final int faceid_capture_hra = R.layout.fragment_hra_document_scan;
    public static final int faceid_error = R.layout.fragment_error;
    public static final int FRAGMENT_PREVIEW = R.layout.fragment_preview;
    public static final int idDocumentCapture = R.layout.fragment_document_scan;
    /**
     * layoutHeader and layout_header both hold R.layout.layout_header, so either name inflates the
     * same header.
     */
    public static final int layoutHeader = R.layout.layout_header;
    public static final int layout_header = R.layout.layout_header;
    public static final int LAYOUT_IMAGE_CONTAINER = R.layout.layout_image_container;
    public static final int LAYOUT_VERIFICATION_STEPS = R.layout.layout_verification_steps;
    public static final int layoutSupportDocument = R.layout.layout_support_document;
    public static final int ovalCapture = R.layout.fragment_hra_liveliness;

    /**
     * The private constructor keeps the class from being instantiated, so the fields are only read
     * statically.
     */
    private LayoutIds() {
    }
}
