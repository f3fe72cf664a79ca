package com.talnotec.female.kickboxingfitness.dialog;

/**
 * Made once per start of the drawer main screen; the screen calls nothing on it.
 */
public class LaunchHelper {
}
