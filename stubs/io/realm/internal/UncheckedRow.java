// Stand-in for io.realm.internal.UncheckedRow (Realm's native layer): only the members the generated
// proxies call, with plain bodies; the in-memory store does not use the proxies.
package io.realm.internal;

public class UncheckedRow extends Row {
}
