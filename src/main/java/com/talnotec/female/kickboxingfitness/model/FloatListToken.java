/*
 * Captures List<Float> as a Gson type, which List.class alone would erase.
 */
package com.talnotec.female.kickboxingfitness.model;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class FloatListToken extends TypeToken<List<Float>> {
}
