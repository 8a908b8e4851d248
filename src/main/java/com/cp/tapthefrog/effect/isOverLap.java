/*
 * Holds only an empty main method, so running it does nothing.
 */
package com.cp.tapthefrog.effect;

public class isOverLap{

	public static void main(String[] args) {
	}
}
