package ru.brinotia.dion.rooms.ewsadapter.grpc;

/**
 * Protobuf enum of sync commands. The numbers are wire values, so existing entries must keep their
 * numbers.
 */
public enum SyncInstructionCommand
    implements com.google.protobuf.ProtocolMessageEnum {
  /**
   * <code>LOAD_CALENDAR = 0;</code>
   */
  LOAD_CALENDAR(0),
  /**
   * <code>LOAD_ITEM = 1;</code>
   */
  LOAD_ITEM(1),
  /**
   * <code>SUBSCRIBE = 2;</code>
   */
  SUBSCRIBE(2),
  /**
   * <code>UNSUBSCRIBE = 3;</code>
   */
  UNSUBSCRIBE(3),
  /**
   * <code>LOAD_OCCURRENCES = 4;</code>
   */
  LOAD_OCCURRENCES(4),
  /**
   * <code>LOAD_RECURRING_MASTER = 5;</code>
   */
  LOAD_RECURRING_MASTER(5),
  /**
   * <code>ANALYZE_ITEM = 6;</code>
   */
  ANALYZE_ITEM(6),
  /**
   * <code>BOOK_ITEM = 7;</code>
   */
  BOOK_ITEM(7),
  /**
   * <code>LOAD_PERMISSIONS = 8;</code>
   */
  LOAD_PERMISSIONS(8),
  /**
   * Stands for wire numbers this enum does not list. It has no number and no descriptor.
   */
  UNRECOGNIZED(-1),
  ;

  /**
   * <code>LOAD_CALENDAR = 0;</code>
   */
  public static final int LOAD_CALENDAR_VALUE = 0;
  /**
   * <code>LOAD_ITEM = 1;</code>
   */
  public static final int LOAD_ITEM_VALUE = 1;
  /**
   * <code>SUBSCRIBE = 2;</code>
   */
  public static final int SUBSCRIBE_VALUE = 2;
  /**
   * <code>UNSUBSCRIBE = 3;</code>
   */
  public static final int UNSUBSCRIBE_VALUE = 3;
  /**
   * <code>LOAD_OCCURRENCES = 4;</code>
   */
  public static final int LOAD_OCCURRENCES_VALUE = 4;
  /**
   * <code>LOAD_RECURRING_MASTER = 5;</code>
   */
  public static final int LOAD_RECURRING_MASTER_VALUE = 5;
  /**
   * <code>ANALYZE_ITEM = 6;</code>
   */
  public static final int ANALYZE_ITEM_VALUE = 6;
  /**
   * <code>BOOK_ITEM = 7;</code>
   */
  public static final int BOOK_ITEM_VALUE = 7;
  /**
   * <code>LOAD_PERMISSIONS = 8;</code>
   */
  public static final int LOAD_PERMISSIONS_VALUE = 8;


  public final int getNumber() {
    // Callers must check for UNRECOGNIZED before asking for the number.
    if (this == UNRECOGNIZED) {
      throw new java.lang.IllegalArgumentException(
          "Can't get the number of an unknown enum value.");
    }
    return value;
  }

  /**
   * @param value The numeric wire value of the corresponding enum entry.
   * @return The enum associated with the given numeric wire value.
   * @deprecated Use {@link #forNumber(int)} instead.
   */
  @java.lang.Deprecated
  public static SyncInstructionCommand valueOf(int value) {
    return forNumber(value);
  }

  /**
   * @param value The numeric wire value of the corresponding enum entry.
   * @return The enum associated with the given numeric wire value.
   */
  public static SyncInstructionCommand forNumber(int value) {
    switch (value) {
      case 0: return LOAD_CALENDAR;
      case 1: return LOAD_ITEM;
      case 2: return SUBSCRIBE;
      case 3: return UNSUBSCRIBE;
      case 4: return LOAD_OCCURRENCES;
      case 5: return LOAD_RECURRING_MASTER;
      case 6: return ANALYZE_ITEM;
      case 7: return BOOK_ITEM;
      case 8: return LOAD_PERMISSIONS;
      // Unknown numbers, such as 9 or -1, give null here, not UNRECOGNIZED, so callers must handle
      // null.
      default: return null;
    }
  }

  public static com.google.protobuf.Internal.EnumLiteMap<SyncInstructionCommand>
      internalGetValueMap() {
    return internalValueMap;
  }
  private static final com.google.protobuf.Internal.EnumLiteMap<
      SyncInstructionCommand> internalValueMap =
        new com.google.protobuf.Internal.EnumLiteMap<SyncInstructionCommand>() {
          public SyncInstructionCommand findValueByNumber(int number) {
            return SyncInstructionCommand.forNumber(number);
          }
        };

  public final com.google.protobuf.Descriptors.EnumValueDescriptor
      getValueDescriptor() {
    if (this == UNRECOGNIZED) {
      throw new java.lang.IllegalStateException(
          "Can't get the descriptor of an unrecognized enum value.");
    }
    // Looks the descriptor up by ordinal, so the declaration order must match the order of the
    // values in the proto file.
    return getDescriptor().getValues().get(ordinal());
  }
  public final com.google.protobuf.Descriptors.EnumDescriptor
      getDescriptorForType() {
    return getDescriptor();
  }
  public static final com.google.protobuf.Descriptors.EnumDescriptor
      getDescriptor() {
    // Index 0 holds only while this is the first enum declared in the Calendar proto file.
    return ru.brinotia.dion.rooms.ewsadapter.grpc.Calendar.getDescriptor().getEnumTypes().get(0);
  }

  /**
   * Cached because values() returns a fresh copy of the array on every call.
   */
  private static final SyncInstructionCommand[] VALUES = values();

  public static SyncInstructionCommand valueOf(
      com.google.protobuf.Descriptors.EnumValueDescriptor desc) {
    if (desc.getType() != getDescriptor()) {
      throw new java.lang.IllegalArgumentException(
        "EnumValueDescriptor is not for this type.");
    }
    // Index -1 marks a value the descriptor does not know.
    if (desc.getIndex() == -1) {
      return UNRECOGNIZED;
    }
    // A descriptor's index equals the ordinal of the matching constant.
    return VALUES[desc.getIndex()];
  }

  private final int value;

  private SyncInstructionCommand(int value) {
    this.value = value;
  }
}
