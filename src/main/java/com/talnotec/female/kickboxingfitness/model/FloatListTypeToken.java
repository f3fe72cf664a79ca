package com.talnotec.female.kickboxingfitness.model;

import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Same captured type as FloatListToken, for the serializing side.
 */
class FloatListTypeToken extends TypeToken<List<Float>> {
}
