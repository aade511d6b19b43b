/*
 * Empty class with no members; only the type itself is declared.
 */
package com.galvedex.kidspolice;

public class DataBindingInfo {
}
