package upload;

/**
 * The publish screen's upload state, one instance in the publish config: whether publishing is
 * enabled, a file is uploading, pending, done or failed, and whether the agreement box is ticked.
 */
public class PublishUploadState {
    private boolean enabled;
    private boolean uploading;
    private boolean pending;
    private boolean success;
    private boolean failed;
    private boolean checked;

    public PublishUploadState() {
    }

    public PublishUploadState(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isUploading() {
        return uploading;
    }

    public void setUploading(boolean uploading) {
        this.uploading = uploading;
    }

    public boolean isPending() {
        return pending;
    }

    public void setPending(boolean pending) {
        this.pending = pending;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public boolean isFailed() {
        return failed;
    }

    public void setFailed(boolean failed) {
        this.failed = failed;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
