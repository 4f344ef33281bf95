package api

interface EventService
