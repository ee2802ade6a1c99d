/*
 * Narrows the inherited default-instance method to a concrete protobuf message return type.
 */
package garmevex.frmdist.bstsnd;

public interface ProtoMessageInstance extends ProtoMessageView {
    @Override
    com.google.protobuf.G getDefaultInstanceForType();

    @Override
    boolean isInitialized();
}
