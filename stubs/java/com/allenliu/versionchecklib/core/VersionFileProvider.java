/*
 * Stand-in for the unserved library com.allenliu.versionchecklib: the FileProvider that shares
 * downloaded packages and photos (the app declares it with authority <package>.versionProvider).
 */
package com.allenliu.versionchecklib.core;

import androidx.core.content.FileProvider;

public class VersionFileProvider extends FileProvider {
}
