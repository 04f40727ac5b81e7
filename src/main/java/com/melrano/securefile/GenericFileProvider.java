/*
 * Publishes FileUriProvider under this package's name without adding behavior.
 */
package com.melrano.securefile;

import unnamed.FileUriProvider;

public class GenericFileProvider extends FileUriProvider {
}
