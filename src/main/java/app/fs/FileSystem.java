package app.fs;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Collection;

import app.utf82.Sink;
import app.utf82.Source;

/**
 * File operations on Path values. Only sink and source declare FileNotFoundException, and exists,
 * metadataOrNull and resolve declare no checked exception.
 */
public interface FileSystem
{
	public void atomicMove(Path path1, Path path2) throws IOException;
	public void createDirectories(Path path, boolean mustCreate) throws IOException;
	public void delete(Path path, boolean recursive) throws IOException;
	public boolean exists(Path path);
	public Collection<Path> list(Path path) throws IOException;
	public FiscalProtocolBase metadataOrNull(Path path);
	public Path resolve(Path path);
	public Sink sink(Path path, boolean mustCreate) throws FileNotFoundException;
	public Source source(Path path) throws FileNotFoundException;
}
