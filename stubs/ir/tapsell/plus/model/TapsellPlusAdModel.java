// Stand-in for the TapsellPlus SDK class ir.tapsell.plus.model.TapsellPlusAdModel, written for this project.
package ir.tapsell.plus.model;

public class TapsellPlusAdModel {
    private final String zoneId;
    private final String responseId;

    public TapsellPlusAdModel(String zoneId, String responseId) {
        this.zoneId = zoneId;
        this.responseId = responseId;
    }

    public String getZoneId() {
        return zoneId;
    }

    public String getResponseId() {
        return responseId;
    }

    @Override
    public String toString() {
        return "TapsellPlusAdModel{zoneId=" + zoneId + ", responseId=" + responseId + "}";
    }
}
