package proto;

// Stands in for the proto encoder's enum interface (ProtoEnum): the number written for a constant.
public interface NumberedEnum {
    int getNumber();
}
