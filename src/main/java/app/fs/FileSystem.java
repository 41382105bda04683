/*
 * Abstracts a file system over kotlinx.io paths, so callers can read, write, move and inspect
 * files without depending on one implementation. Existence and metadata queries report absence
 * through false or null. Operations that change or open files may throw IOException or
 * FileNotFoundException.
 */
package app.fs;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Collection;

import kotlinx.io.RawSink;
import kotlinx.io.files.FileMetadata;
import kotlinx.io.files.Path;
import kotlinx.io.RawSource;

public interface FileSystem
{
	public void atomicMove(Path source, Path destination) throws IOException;
	public void createDirectories(Path path, boolean mustCreate) throws IOException;
	public void delete(Path path, boolean recursive) throws IOException;
	public boolean exists(Path path);
	public Collection<Path> list(Path path) throws IOException;
	public FileMetadata metadataOrNull(Path path);
	public Path resolve(Path path);
	public RawSink sink(Path path, boolean mustCreate) throws FileNotFoundException;
	public RawSource source(Path path) throws FileNotFoundException;
}
