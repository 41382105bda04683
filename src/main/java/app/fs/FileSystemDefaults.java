/*
 * Supplies default values for the boolean argument of FileSystem's createDirectories, delete and
 * sink, picked by a bit mask, and then forwards the call to the interface. A non-null last
 * argument is always rejected with UnsupportedOperationException before the file system is
 * touched.
 */
package app.fs;

import java.io.FileNotFoundException;
import java.io.IOException;

import kotlinx.io.RawSink;
import kotlinx.io.files.Path;

public final class FileSystemDefaults
{
	public static void createDirectories(FileSystem fs, Path path, boolean mustCreate, int mask, Object obj) throws IOException
	{
		if (obj != null)
		{
			throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: createDirectories");
		}

		// If bit 2 of the mask is set, the passed flag is ignored. For example, mask 2 gives
		// createDirectories(path, false) even when mustCreate is true, while mask 0 passes
		// mustCreate through.
		fs.createDirectories(path, (mask & 2) != 0 ? false : mustCreate);
	}

	public static void delete(FileSystem fs, Path path, boolean recursive, int mask, Object obj) throws IOException
	{
		if (obj != null)
		{
			throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: delete");
		}

		// Here the default is true, so mask 2 or 3 forces recursive deletion.
		fs.delete(path, (mask & 2) != 0 ? true : recursive);
	}

	public static RawSink sink(FileSystem fs, Path path, boolean mustCreate, int mask, Object obj) throws FileNotFoundException
	{
		if (obj != null)
		{
			throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: sink");
		}

		return fs.sink(path, (mask & 2) != 0 ? false : mustCreate);
	}

};
