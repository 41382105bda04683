/*
 * ResourceDecoder that accepts every File and decodes it by wrapping that same File in a
 * FileResource, ignoring the requested width, height and options.
 */
package app.file;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.load.Options;
import app.load.ResourceDecoder;

import app.engine.Resource;

import java.io.File;
import java.io.IOException;

public final class FileDecoder implements ResourceDecoder<File, File> {
    @Override
    public final boolean handles(@NonNull File source, @NonNull Options options) throws IOException {
        // Claims every source, whatever its contents or options.
        return true;
    }

    @Nullable
    @Override
    public final Resource<File> decode(@NonNull File source, int width, int height,
                                       @NonNull Options options) throws IOException {
        return new FileResource(source);
    }
}
