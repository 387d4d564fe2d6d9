// Stand-in for Google Play Games' com.google.android.gms.games.snapshot.SnapshotMetadataChange,
// written for this project. The metadata changes to store with a commit.
package com.google.android.gms.games.snapshot;

public class SnapshotMetadataChange {

    public static final SnapshotMetadataChange EMPTY_CHANGE = new SnapshotMetadataChange(null);

    private final String description;

    private SnapshotMetadataChange(String description) {
        this.description = description;
    }

    /** Null when the description is left unchanged. */
    public String getDescription() {
        return description;
    }

    public static final class Builder {

        private String description;

        public Builder setDescription(String description) {
            this.description = description;
            return this;
        }

        public SnapshotMetadataChange build() {
            return new SnapshotMetadataChange(description);
        }
    }
}
