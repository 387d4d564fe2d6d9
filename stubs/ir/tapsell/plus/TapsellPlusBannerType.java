// Stand-in for the TapsellPlus SDK type ir.tapsell.plus.TapsellPlusBannerType, written for this project.
package ir.tapsell.plus;

public enum TapsellPlusBannerType {
    BANNER_320x50(320, 50);

    private final int width;
    private final int height;

    TapsellPlusBannerType(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
