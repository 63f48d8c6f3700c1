/*
 * A field-less list item; the fixed serialVersionUID keeps its serialized form stable across
 * recompiles.
 */
package com.vallelor.dangao.shengri;

import java.io.Serializable;

/** An SMS reminder entry; like ShengRiItem it has no fields yet. */
public class ShengRiTiXingItem implements Serializable {
	private static final long serialVersionUID = 1L;
}
