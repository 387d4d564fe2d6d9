// Stand-in for Google Play Games' com.google.android.gms.games.SnapshotsClient, written for this
// project. Saved games are real files: the data of snapshot NAME is
// context.getFilesDir()/snapshots_stub/NAME, its description is
// context.getFilesDir()/snapshots_stub_meta/NAME (UTF-8).
package com.google.android.gms.games;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.games.snapshot.Snapshot;
import com.google.android.gms.games.snapshot.SnapshotMetadata;
import com.google.android.gms.games.snapshot.SnapshotMetadataChange;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Pattern;

public class SnapshotsClient {

    public static final int RESOLUTION_POLICY_MANUAL = -1;
    public static final int RESOLUTION_POLICY_LONGEST_PLAYTIME = 1;
    public static final int RESOLUTION_POLICY_LAST_KNOWN_GOOD = 2;
    public static final int RESOLUTION_POLICY_MOST_RECENTLY_MODIFIED = 3;
    public static final int RESOLUTION_POLICY_HIGHEST_PROGRESS = 4;

    public static final String DATA_DIR = "snapshots_stub";
    public static final String META_DIR = "snapshots_stub_meta";

    private static final String TAG = "SnapshotsClientStub";
    /** Snapshot names the real service accepts: 1-100 of these characters. */
    private static final Pattern VALID_NAME = Pattern.compile("[a-zA-Z0-9\\-._~]{1,100}");

    /** Data files of the snapshots opened and not yet committed or discarded. */
    private static final Set<String> OPEN = ConcurrentHashMap.newKeySet();

    private final Context context;
    private final GoogleSignInAccount account;

    SnapshotsClient(Context context, GoogleSignInAccount account) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.account = account;
    }

    public Task<DataOrConflict<Snapshot>> open(String fileName, boolean createIfNotFound) {
        return open(fileName, createIfNotFound, RESOLUTION_POLICY_MANUAL);
    }

    /** The stand-in keeps one version per snapshot, so there is never a conflict to resolve. */
    public Task<DataOrConflict<Snapshot>> open(String fileName, boolean createIfNotFound,
            int conflictPolicy) {
        // This stub checks only that the snapshot scope was granted and never reads
        // conflictPolicy; Play Games applies the policy when saved versions conflict.
        if (account == null || !account.getGrantedScopes().contains(Games.SCOPE_GAMES_SNAPSHOTS)) {
            return Tasks.forException(new IllegalStateException(
                    "4: SIGN_IN_REQUIRED (snapshot scope not granted)"));
        }
        if (fileName == null || !VALID_NAME.matcher(fileName).matches()) {
            return Tasks.forException(
                    new IllegalArgumentException("Invalid snapshot name: " + fileName));
        }
        File data = dataFile(fileName);
        if (!OPEN.add(data.getPath())) {
            return Tasks.forException(new IllegalStateException(
                    "Snapshot " + fileName + " is open: commit or discard it first"));
        }
        try {
            byte[] bytes;
            if (data.exists()) {
                bytes = Files.readAllBytes(data.toPath());
            } else if (createIfNotFound) {
                bytes = new byte[0];
                write(data, bytes);
            } else {
                OPEN.remove(data.getPath());
                return Tasks.forException(new IOException("Snapshot not found: " + fileName));
            }
            SnapshotMetadata metadata = readMetadata(fileName);
            Log.i(TAG, "Opened snapshot " + fileName + " (" + bytes.length + " bytes)");
            return Tasks.forResult(new DataOrConflict<>(new Snapshot(metadata, bytes)));
        } catch (IOException e) {
            OPEN.remove(data.getPath());
            return Tasks.forException(e);
        }
    }

    /** Writes the snapshot's contents (and the change's description, if any) and closes it. */
    public Task<SnapshotMetadata> commitAndClose(Snapshot snapshot, SnapshotMetadataChange change) {
        if (snapshot == null || snapshot.getSnapshotContents().isClosed()) {
            return Tasks.forException(new IllegalStateException("Snapshot is already closed"));
        }
        String name = snapshot.getMetadata().getUniqueName();
        try {
            // The bytes go straight to a local file in this stub, while Play Games stores saved
            // games in the player's Drive app data.
            write(dataFile(name), snapshot.getSnapshotContents().readFully());
            if (change != null && change.getDescription() != null) {
                write(metaFile(name), change.getDescription().getBytes(StandardCharsets.UTF_8));
            }
            snapshot.getSnapshotContents().close();
            OPEN.remove(dataFile(name).getPath());
            SnapshotMetadata metadata = readMetadata(name);
            Log.i(TAG, "Committed snapshot " + name + ": " + metadata.getDescription());
            return Tasks.forResult(metadata);
        } catch (IOException e) {
            return Tasks.forException(e);
        }
    }

    /** Closes the snapshot without writing its contents. */
    public Task<Void> discardAndClose(Snapshot snapshot) {
        snapshot.getSnapshotContents().close();
        OPEN.remove(dataFile(snapshot.getMetadata().getUniqueName()).getPath());
        return Tasks.forResult(null);
    }

    private SnapshotMetadata readMetadata(String name) throws IOException {
        File meta = metaFile(name);
        String description = meta.exists()
                ? new String(Files.readAllBytes(meta.toPath()), StandardCharsets.UTF_8) : null;
        return new SnapshotMetadata(name, description, dataFile(name).lastModified());
    }

    /**
     * In this stub the file depends on the snapshot name alone, so every account on the device
     * shares the same saves; Play Games keeps saved games per player.
     */
    private File dataFile(String name) {
        return new File(new File(context.getFilesDir(), DATA_DIR), name);
    }

    private File metaFile(String name) {
        return new File(new File(context.getFilesDir(), META_DIR), name);
    }

    private static void write(File file, byte[] bytes) throws IOException {
        File dir = file.getParentFile();
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("Cannot create " + dir);
        }
        File tmp = new File(dir, file.getName() + ".tmp");
        Files.write(tmp.toPath(), bytes);
        Files.move(tmp.toPath(), file.toPath(), StandardCopyOption.REPLACE_EXISTING);
    }

    public static class DataOrConflict<T> {

        private final T data;

        DataOrConflict(T data) {
            this.data = data;
        }

        public T getData() {
            return data;
        }

        public boolean isConflict() {
            return false;
        }
    }
}
