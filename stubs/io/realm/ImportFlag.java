// Stand-in for io.realm.ImportFlag: passed through by the generated proxies.
package io.realm;

public enum ImportFlag {
    CHECK_SAME_VALUES_BEFORE_SET
}
