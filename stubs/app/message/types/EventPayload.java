package app.message.types;

// Stands in for the messaging client's event extension that a transport event carries (MessagingClientEventExtension).
public class EventPayload {
}
