/*
 * Creates a fresh mutable message of the same type as a given default instance; input that is not
 * a GeneratedMessage fails the cast.
 */
package unnamed;

import com.google.protobuf.MessageLite;

public final class MutableInstanceFactory implements ProviderFactory3 {

    
  @Override
  public final GeneratedMessage create(MessageLite defaultInstance) {
      GeneratedMessage castedDefaultInstance = (GeneratedMessage) defaultInstance;
      return (GeneratedMessage)
        castedDefaultInstance.dynamicMethod(GeneratedMessage.MethodToInvoke.NEW_MUTABLE_INSTANCE);
  }
  
}
