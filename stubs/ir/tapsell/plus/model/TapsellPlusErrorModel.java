// Stand-in for the TapsellPlus SDK class ir.tapsell.plus.model.TapsellPlusErrorModel, written for this project.
package ir.tapsell.plus.model;

public class TapsellPlusErrorModel {
    private final String responseId;
    private final String errorMessage;

    public TapsellPlusErrorModel(String responseId, String errorMessage) {
        this.responseId = responseId;
        this.errorMessage = errorMessage;
    }

    public String getResponseId() {
        return responseId;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    @Override
    public String toString() {
        return "TapsellPlusErrorModel{responseId=" + responseId + ", errorMessage=" + errorMessage + "}";
    }
}
