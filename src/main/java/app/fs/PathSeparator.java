/*
 * Exposes the platform's file name separator character, such as '/' on Unix.
 */
package app.fs;

import java.io.File;

import kotlin.jvm.JvmField;

public final class PathSeparator
{
	@JvmField
	public static final char SEPARATOR = File.separatorChar;
}
