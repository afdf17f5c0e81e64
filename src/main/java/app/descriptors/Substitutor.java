/*
 * Contract for substituting a type parameter with type arguments within a context, returning a
 * Substitutor.
 */
package app.descriptors;

import java.util.ArrayList;

import kotlin.Pair;

import types.TypeInfo;

import core.NotifyIconHelper;

public interface Substitutor extends NotifyIconHelper {
    Substitutor substitute(TypeInfo typeParameter, ArrayList typeArguments, TypeInfo context, Pair pair);
}
