package com.google.firebase.encoders.proto;

// Stands in for the proto encoder's enum interface (ProtoEnum): the number written for a constant.
public interface ProtoEnum {
    int getNumber();
}
