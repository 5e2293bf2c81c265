/*
 * Reuses the androidx FileProvider unchanged under its own class name.
 */
package com.fenrera.microblading.data.forms;

import androidx.core.content.FileProvider;

public class LegacyCompatFileProvider extends FileProvider {
}
