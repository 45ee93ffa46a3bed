/*
 * Enumerates six outcome codes: SUCC_NO_ERROR, then five error cases.
 */
package com.dorvano.skin.corev2;

public enum Err {
		SUCC_NO_ERROR,

		BLACK_FOUND_AROUND_IMAGE_CENTER_ERROR,
		INNER_BLACK_CYCLE_NOT_FOUND_ERROR,
		CANNOT_GET_BLACK_LUMP_ERROR,
		CANNOT_GET_LUMP_COLOR,
		CF_RECOVER_ERROR
}
