// Stand-in for Google Play Games' com.google.android.gms.games.snapshot.SnapshotContents, written
// for this project. The bytes of an open snapshot; SnapshotsClient.commitAndClose() stores them.
package com.google.android.gms.games.snapshot;

import java.io.IOException;

public class SnapshotContents {

    private byte[] bytes;
    private boolean closed;

    SnapshotContents(byte[] bytes) {
        this.bytes = bytes != null ? bytes.clone() : new byte[0];
    }

    public byte[] readFully() throws IOException {
        checkOpen();
        return bytes.clone();
    }

    /** Replaces the contents; false if the snapshot was already closed. */
    public boolean writeBytes(byte[] content) {
        if (closed) {
            return false;
        }
        bytes = content != null ? content.clone() : new byte[0];
        return true;
    }

    public boolean isClosed() {
        return closed;
    }

    public void close() {
        closed = true;
    }

    private void checkOpen() throws IOException {
        if (closed) {
            throw new IOException("Snapshot contents are closed");
        }
    }
}
