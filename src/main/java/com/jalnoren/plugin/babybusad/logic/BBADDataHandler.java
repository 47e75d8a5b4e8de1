/*
 * Declares an empty handler class in the ad logic package.
 */
package com.jalnoren.plugin.babybusad.logic;

public class BBADDataHandler{
}
