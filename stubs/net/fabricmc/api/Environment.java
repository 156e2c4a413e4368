package net.fabricmc.api;

/** Stand-in for the Fabric loader's annotation naming the side a class belongs to. */
public @interface Environment {
    EnvType value();
}
