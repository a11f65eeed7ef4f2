/*
 * Holds a mutable base address string, preset to a fixed https URL.
 */
package app.network;

public final class ApiConfig {

    public String baseUrl = "https://broker.example/";

    public ApiConfig() {}
}
