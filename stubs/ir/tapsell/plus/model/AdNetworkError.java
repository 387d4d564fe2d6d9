// Stand-in for the TapsellPlus SDK class ir.tapsell.plus.model.AdNetworkError, written for this project.
package ir.tapsell.plus.model;

public class AdNetworkError {
    private final String errorMessage;

    public AdNetworkError(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    @Override
    public String toString() {
        return "AdNetworkError{" + errorMessage + "}";
    }
}
