/*
 * Empty Serializable type; ShengRiActivity fills its grid list with eight instances.
 */
package com.vallelor.dangao.shengri;

import java.io.Serializable;

public class ShengRiItem implements Serializable {
	private static final long serialVersionUID = 1L;
}
