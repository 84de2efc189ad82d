package com.evlefen.messagetemplates;

/** Constants of the message templates; each template's TemplateArgs names its own arguments. */
public final class MessageTemplateConstants {
    private MessageTemplateConstants() {
    }

    /** The base of the templates' argument-name holders. */
    public static class Args {
        protected Args() {
        }
    }
}
