/*
 * Moves whatever is at one path to another and may throw IOException.
 */
package app.fs;

import java.io.IOException;
import kotlinx.io.files.Path;

public interface Mover
{
	public void move(Path source, Path destination) throws IOException;
}
