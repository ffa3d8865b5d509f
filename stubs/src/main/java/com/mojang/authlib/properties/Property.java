// Stand-in for Mojang's authlib (no registry serves it): a signed profile property (stubs/README.md).
package com.mojang.authlib.properties;

public class Property {
    private final String value;

    public Property(String name, String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
