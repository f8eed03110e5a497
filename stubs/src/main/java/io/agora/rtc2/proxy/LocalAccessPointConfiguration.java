// Stand-in for Agora's LocalAccessPointConfiguration (the SDK's work is native): the type the engine API names; the in-process engine has no such feature.
package io.agora.rtc2.proxy;

public class LocalAccessPointConfiguration {
}
