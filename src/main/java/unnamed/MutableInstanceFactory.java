package unnamed;

public final class MutableInstanceFactory implements ProviderFactory {

    
  @Override
  public final GeneratedMessage create(Message defaultInstance) {
      // The default instance builds a fresh mutable instance of its own message type.
      GeneratedMessage castedDefaultInstance = (GeneratedMessage) defaultInstance;
      return (GeneratedMessage)
        castedDefaultInstance.dynamicMethod(GeneratedMessage.MethodToInvoke.NEW_MUTABLE_INSTANCE);
  }
  
}
