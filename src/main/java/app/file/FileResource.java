/*
 * Resource wrapper around a File that holds only the reference: get returns it as stored, the size
 * is a fixed 1, and recycle releases nothing.
 */
package app.file;

import androidx.annotation.NonNull;

import app.engine.Resource;

import java.io.File;

import app.util.Preconditions;

public final class FileResource implements Resource<File> {
    public final File file;

    public FileResource(File file) {
        Preconditions.checkNotNull(file, "Argument must not be null");
        this.file = file;
    }

    @NonNull
    @Override
    public Class<File> getResourceClass() {
        // Uses the runtime class, so a File subclass reports that subclass.
        return (Class<File>) file.getClass();
    }

    @NonNull
    @Override
    public File get() {
        return file;
    }

    @Override
    public int getSize() {
        return 1;
    }

    @Override
    public void recycle() {
        // Do nothing.
    }
}
