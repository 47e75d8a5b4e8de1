/*
 * Declares an empty public class with no fields or methods.
 */
package com.jalnoren.plugin.babybusad.logic;

public class BBADNetwork {
}
