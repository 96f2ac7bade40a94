/*
 * Declares paired realmGet$/realmSet$ accessors for a stored token record: an int id, the token
 * type, refresh and access token strings, and a long expires_in.
 */
package io.realm;

public interface be_welmelia_app_Models_AccesTokenRealmProxyInterface {

    public int realmGet$id();

    public void realmSet$id(int value);

    public String realmGet$token_type();

    public void realmSet$token_type(String value);

    public String realmGet$refresh_token();

    public void realmSet$refresh_token(String value);

    public long realmGet$expires_in();

    public void realmSet$expires_in(long value);

    public String realmGet$access_token();

    public void realmSet$access_token(String value);

}
